// Stand-in for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback (R8 name e1.h_2).
package e1;

public abstract class h_2 {
    public h_2() {}

    /** onPageScrollStateChanged (R8 name a); 0 is SCROLL_STATE_IDLE. */
    public void a(int state) {}

    /** onPageScrolled (R8 name b). */
    public void b(int position, float positionOffset, int positionOffsetPixels) {}

    /** onPageSelected (R8 name c). */
    public void c(int position) {}
}
