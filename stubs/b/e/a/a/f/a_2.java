package b.e.a.a.f;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Stand-in for the splash-screen library's config (not served here), under the name the app calls:
 * holds what SplashActivity sets, in the order of its calls.
 */
public class a_2 {

    public int backgroundColor, revealDuration, revealFlagX, revealFlagY, logo, logoDuration;
    public Techniques logoAnimation;
    public int pathHeight, pathWidth, strokeDuration, strokeSize, strokeColor, fillDuration, fillColor;
    public String title;
    public int titleColor;
    public float titleSize;
    public int titleDuration;
    public Techniques titleAnimation;
    public String font;

    public void f(int color) { backgroundColor = color; }
    public void a(int duration) { revealDuration = duration; }
    public void m(int flag) { revealFlagX = flag; }
    public void n(int flag) { revealFlagY = flag; }
    public void g(int resId) { logo = resId; }
    public void b(int duration) { logoDuration = duration; }
    public void a(Techniques animation) { logoAnimation = animation; }
    public void h(int height) { pathHeight = height; }
    public void i(int width) { pathWidth = width; }
    public void d(int duration) { strokeDuration = duration; }
    public void l(int size) { strokeSize = size; }
    public void k(int color) { strokeColor = color; }
    public void c(int duration) { fillDuration = duration; }
    public void j(int color) { fillColor = color; }
    public void b(String text) { title = text; }
    public void o(int color) { titleColor = color; }
    public void a(float size) { titleSize = size; }
    public void e(int duration) { titleDuration = duration; }
    public void b(Techniques animation) { titleAnimation = animation; }
    public void a(String assetPath) { font = assetPath; }
}
