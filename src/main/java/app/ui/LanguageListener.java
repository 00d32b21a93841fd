/*
 * Single-method callback that receives a clicked item as a plain Object.
 */
package app.ui;

public interface LanguageListener  {

    void onItemClick(Object obj);


}
