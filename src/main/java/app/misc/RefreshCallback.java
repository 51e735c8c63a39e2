package app.misc;

/**
 * Asks the holder to refresh its data (GiftPanel calls it when the free gifts run out).
 */
public interface RefreshCallback {
	public void onRefresh();
}
