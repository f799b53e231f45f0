package b.e.a.a.f;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Stand-in for the splash-screen library's config (not served here), under the name the app calls:
 * holds what SplashActivity sets, in the order of its calls; the reveal flags and the logo path's
 * settings are taken and dropped, as the stand-in reveals by fading and draws no path.
 */
public class a_2 {

    public int backgroundColor, revealDuration, logo, logoDuration;
    public Techniques logoAnimation;
    public String title;
    public int titleColor;
    public float titleSize;
    public int titleDuration;
    public Techniques titleAnimation;
    public String font;

    public void f(int color) { backgroundColor = color; }
    public void a(int duration) { revealDuration = duration; }
    public void m(int flag) { }
    public void n(int flag) { }
    public void g(int resId) { logo = resId; }
    public void b(int duration) { logoDuration = duration; }
    public void a(Techniques animation) { logoAnimation = animation; }
    public void h(int height) { }
    public void i(int width) { }
    public void d(int duration) { }
    public void l(int size) { }
    public void k(int color) { }
    public void c(int duration) { }
    public void j(int color) { }
    public void b(String text) { title = text; }
    public void o(int color) { titleColor = color; }
    public void a(float size) { titleSize = size; }
    public void e(int duration) { titleDuration = duration; }
    public void b(Techniques animation) { titleAnimation = animation; }
    public void a(String assetPath) { font = assetPath; }
}
