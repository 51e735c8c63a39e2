/*
 * Keeps a repeating cache deadline on the clock that counts since boot. A checkCacheValid call
 * made past the deadline runs onCacheTimeout and then opens a new window. An interval of zero or
 * less never expires.
 */
package com.pelletia.core.http.cache;

import android.os.SystemClock;

public abstract class CacheTimeProcess {
	
	public static final int DURATION_INFINITE = 0;
	
	private long mCacheInterval;
	private long mEndCacheTime;
	
	protected CacheTimeProcess(long cacheInterval){
		this.mCacheInterval = cacheInterval;
		updateCacheTime();
	}
	
	public void checkCacheValid(){
		if(mCacheInterval <= DURATION_INFINITE){
			return;
		}
		// Expiry is only noticed here, and the new window starts at the check time. For example,
		// an interval of 5000 set at 1000 ends at 6000, and a check at 7000 fires and moves the
		// end to 12000.
		if(SystemClock.elapsedRealtime() > mEndCacheTime){
			onCacheTimeout();
			updateCacheTime();
		}
	}
	
	private void updateCacheTime(){
		this.mEndCacheTime = SystemClock.elapsedRealtime() + mCacheInterval;
	}
	
	protected abstract void onCacheTimeout();
}
