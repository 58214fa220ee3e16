// Stand-in: the Tasks library's OnSuccessListener (shrunk name); c receives the task's result.
package o6;

public interface f_2 {
    void c(Object result);
}
