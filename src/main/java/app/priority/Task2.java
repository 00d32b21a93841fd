/*
 * Task contract: name, priority, tags and enabled flag, comparable to other tasks.
 */
package app.priority;

public interface Task2 extends Comparable<Task2> {

    boolean isEnabled();

    String getName();

    int getPriority();

    String[] getTags();

}
