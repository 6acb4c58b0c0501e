/*
 * Builds RxJava timers for a countdown, a one-shot delay and a repeating per-second tick, each
 * composed with RxSchedulers.applyIoMainSchedulers.
 */
package com.peltenia.ptphoto.utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RxTimers {
    public static Observable<Long> countdown(long firstDelay, final long countTime, TimeUnit unit) {
        // Emits countTime, countTime-1, down to 0, one per unit after firstDelay, then completes;
        // e.g. countTime 3 emits 3, 2, 1, 0 because take allows countTime + 1 items.
        return Observable.interval(firstDelay, 1, unit)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countTime - aLong.intValue();
                    }
                })
                .take(countTime + 1)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<Long> delay(long timespan) {
        // Emits a single 0 after timespan milliseconds, then completes.
        return Observable.timer(timespan, TimeUnit.MILLISECONDS).compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<Long> intervalSeconds(long delaySeconds, long periodSeconds) {
        // Never completes on its own; subscribers must dispose to stop the ticks.
        return Observable.interval(delaySeconds, periodSeconds, TimeUnit.SECONDS).compose(RxSchedulers.applyIoMainSchedulers());
    }
}
