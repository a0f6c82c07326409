package sdk.api;

/**
 * The float bar a game shows over its activity: FloatViewFacade and FloatViewImpl implement it.
 */
public interface FloatView {
    void show();

    void hide();

    void pause();

    void resume();

    void destroy();

    void update();
}
