/*
 * Callback receiving the tapped row position from RechargeDialog's item listener.
 */
package app.dialog;

public abstract interface RechargeSelectListener
{
  public abstract void onRechargeSelected(int position);
}
