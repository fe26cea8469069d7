// Stand-in for the view pager's page change listener.
package ui;

public interface PageChangeObserver {
    /**
     * Takes no pixel offset argument, unlike ViewPager's listener.
     */
    void onPageScrolled(int position, float positionOffset);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
