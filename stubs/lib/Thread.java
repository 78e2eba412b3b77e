// Stands for the runtime's Thread: a plain thread running a Runnable.
package lib;

public class Thread extends java.lang.Thread {
    public Thread(Runnable r) {
        super(r);
    }
}
