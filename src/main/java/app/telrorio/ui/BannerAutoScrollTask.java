/*
 * Moves the fragment's banner index forward by one, wrapping to the start, then posts message 1 so
 * the handler shows that page.
 */
package app.telrorio.ui;

class BannerAutoScrollTask implements Runnable
{
    final TelrorioListFragment fragment;

    BannerAutoScrollTask(TelrorioListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        synchronized (fragment.bannerPager)
        {
            // With 3 banner views, index 2 becomes (2 + 1) % 3 = 0; an empty view list makes the
            // int modulo throw ArithmeticException.
            fragment.bannerCount = (fragment.bannerCount + 1) % fragment.bannerViews.size();
            fragment.handler.sendMessage(fragment.handler.obtainMessage(1));
        }
    }
}
