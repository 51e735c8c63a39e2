/*
 * Callback receiving the tapped row position from RechargeSellersDialog's item listener.
 */
package app.dialog;

public abstract interface SellerSelectListener
{
  public abstract void onSellerSelected(int position);
}
