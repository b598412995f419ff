// Stands in for the ir.sylavio animation B4A library: plays a view animation (zoom in) on a view.
package ir.sylavio.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class animation {
	private Animation anim;

	public Animations getAnimations() {
		return new Animations();
	}

	/** The factory of animation specs. */
	public static class Animations {
		public Animation ZoomIn() {
			return new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		}
	}

	public void initialize(Animation spec) {
		anim = spec;
	}

	public void duration(long ms) {
		anim.setDuration(ms);
	}

	public void play(View view) {
		view.startAnimation(anim);
	}
}
