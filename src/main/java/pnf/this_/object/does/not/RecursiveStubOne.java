package pnf.this_.object.does.not;

public class RecursiveStubOne {
    // Calls itself without end; never returns normally.
    public static void trap() {
        // Java does not remove tail calls, so the stack fills and a StackOverflowError is thrown.
        trap();
    }
}
