/*
 * Maps each FloatView call onto a differently named TalvoViaPlatformImpl method, created once with
 * the activity and gravity passed in by FloatViewFacade.
 */
package sdk.impl;

import sdk.api.FloatView;
import sdk.platform.controller.TalvoViaPlatformImpl;

import android.app.Activity;

/**
 * Holds one TalvoViaPlatformImpl per float view and passes each call on to it.
 */
public final class FloatViewImpl implements FloatView {
	private TalvoViaPlatformImpl core;
	
	public FloatViewImpl(Activity activity, int gravity) {
		core  = new TalvoViaPlatformImpl(activity, gravity);
	}
	
	@Override
	public final void show() {
		// show works by sending the gravity to the core and update by sending account info, while
		// destroy calls release.
		core.sendGravity();
	}


    @Override
    public final void hide() {
		core.hideBar();
	}

    @Override
    public final void pause() {
      core.pause();
    }

    @Override
    public final void resume() {
      core.resume();
    }

    @Override
    public final void destroy() {
      core.release();
    }

    @Override
    public final void update() {
      core.sendAccountInfo();
    }
}
