package refresh;

public interface RefreshCallbacks extends RefreshLayoutBinder, RefreshListener {


}
