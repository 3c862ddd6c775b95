/*
 * Keeps an integer count in an AtomicInteger seeded by the constructor; increment and decrement
 * change it by one and return the new value.
 */
package counter;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter {

    private AtomicInteger count;
    private int initialValue;

    public AtomicCounter(int initialValue) {
        count = new AtomicInteger(initialValue);
        this.initialValue = initialValue;
    }

    public synchronized  int  increment() {
        return count.incrementAndGet();
    }

    public synchronized int decrement() {
        return count.decrementAndGet();
    }

}
