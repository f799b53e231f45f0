/*
 * Configures the base activity through one override that fills a configuration object with color
 * and icon resources, two animation techniques, numeric settings, a title text with its color and
 * size, and a font asset path. The second override opens MainActivity with an intent built from
 * the application context.
 */
package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import android.content.Intent;

import b.e.a.a.e.a_2;

import com.daimajia.androidanimations.library.Techniques;

import de.lanlavo.DeutschB1.SprechenHoeren.R;

public class SplashActivity extends a_2 {

    @Override
    public void a(b.e.a.a.f.a_2 config) {
        // Set the colors here
        config.f(R.color.primary);
        config.a(2000);

        config.m(4);
        config.n(2);

        //Set the resource ID to the config object
        config.g(R.mipmap.ic_launcher);

        config.b(2000);

        config.a(Techniques.Bounce);

        config.h(400);
        config.i(400);
        config.d(3000);
        config.l(3);
        config.k(R.color.accent);
        config.c(3000);
        config.j(R.color.Wheat);

        //Customize Title
        config.b("Deutsch B1 Sprechen");

        config.o(R.color.primary_text);

        config.a(30.0F);

        config.e(3000);

        config.b(Techniques.FlipInX);
        config.a("fonts/germania_one.ttf");

    }

    @Override
    public void l() {
        startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
    }
}
