/*
 * Each stage starts only in the end callback of the stage before it. l() therefore runs once,
 * after the reveal, logo and title durations have all passed one after another.
 */
package b.e.a.a.e;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;

/**
 * Stand-in for the splash-screen library's activity (not served here), under the name the app calls:
 * shows the configured background, logo and title, fades the background in, then animates
 * the logo and the title with AndroidViewAnimations, and calls l() when the title's animation has ended.
 */
public abstract class a_2 extends Activity {

    public abstract void a(b.e.a.a.f.a_2 config);

    public abstract void l();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final b.e.a.a.f.a_2 config = new b.e.a.a.f.a_2();
        a(config);

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(getResources().getColor(config.backgroundColor));
        final ImageView logo = new ImageView(this);
        logo.setImageResource(config.logo);
        final TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(getResources().getColor(config.titleColor));
        title.setTextSize(config.titleSize);
        title.setTypeface(Typeface.createFromAsset(getAssets(), config.font));
        logo.setVisibility(View.INVISIBLE);
        title.setVisibility(View.INVISIBLE);
        root.addView(logo);
        root.addView(title);
        setContentView(root);

        root.setAlpha(0);
        root.animate().alpha(1).setDuration(config.revealDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                logo.setVisibility(View.VISIBLE);
                YoYo.with(config.logoAnimation).duration(config.logoDuration).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(android.animation.Animator animator) {
                        title.setVisibility(View.VISIBLE);
                        YoYo.with(config.titleAnimation).duration(config.titleDuration).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(android.animation.Animator animator) {
                                l();
                            }
                        }).playOn(title);
                    }
                }).playOn(logo);
            }
        });
    }
}
