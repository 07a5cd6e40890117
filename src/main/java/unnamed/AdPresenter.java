/*
 * Presenter contract: prepare() readies the screen, and show() later fills it for a host.
 */
package unnamed;

public interface AdPresenter extends AdTask
{
    void prepare();
    void show(ActivityHost host, ResultCallback callback);
}
