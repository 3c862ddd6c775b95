package pnf.this_.object.does.not;

public class RecursiveStubTwo {
    // Calls itself without end; never returns normally.
    public static void trap() {
        // Java does not remove tail calls, so the stack fills and a StackOverflowError is thrown.
        trap();
    }

    // The callers' names for the same trap.
    public static void access$0() {
        trap();
    }

    public static void abort() {
        trap();
    }
}
