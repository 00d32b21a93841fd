/*
 * Three lifecycle calls for an implementer: start, stop and onDestroy.
 */
package download2;

public interface TaskController {
    void start();

    void stop();

    void onDestroy();
}
