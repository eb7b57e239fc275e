/*
 * Abstract counter; increment reads getCount and writes back one more through setCount, as two
 * separate calls.
 */
package unnamed;

public abstract class Counter {
    public abstract void setCount(int count);

    public abstract int getCount();

    public abstract Object getObject();

    public static void increment(Counter counter){
        counter.setCount(counter.getCount()+1);
    }
}
