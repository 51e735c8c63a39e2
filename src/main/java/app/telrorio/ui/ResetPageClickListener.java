/*
 * On click, restarts emcee loading at page 0; unlike the pull listeners' refresh, it leaves
 * firstPage as it is.
 */
package app.telrorio.ui;

import android.view.View;

class ResetPageClickListener implements View.OnClickListener
{
    final TelrorioListFragment fragment;

    ResetPageClickListener(TelrorioListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.page = 0;
        fragment.loadEmcees();
    }
}
