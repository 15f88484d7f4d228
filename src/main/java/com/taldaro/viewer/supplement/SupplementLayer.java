/*
 * Listens on the event bus while attached and builds a video or image panel when its state is
 * posted. Each handler replaces any earlier panel of its kind, sets it up from the posted state,
 * adds it under this layout and then asks SupplementViewHelper to show the layer. The image
 * handler steps through its pictures on taps and, after the last, hides its panel and posts
 * EmptyImageState.
 */
package com.taldaro.viewer.supplement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvezo.wrapper.EventBus;
import com.squareup.otto.Subscribe;
import com.taldaro.viewer.util.AppConstants;

import app.viewer.state.MediaStates;

/**
 * The supplement panel of the reading screen (id supplementPanel). It holds the open supplement
 * views (answer sheet, image, video), each under its state id, so their state can be saved and
 * posted again after a restart. A video link shown in the page (VideoStateSnapshot) opens the
 * inline video panel here.
 */
public class SupplementLayer extends RelativeLayout {

	public SupplementLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering on attach and unregistering on detach means only a layer that is on screen
		// receives media events.
		EventBus.register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters before super so no event arrives while the view is being taken down.
		EventBus.unregister(this);
		super.onDetachedFromWindow();
	}

	/** The open video panel, or null. */
	public SupplementView getVideoView() {
		// findViewById returns null when no child has that id, so the cast passes null through to
		// the caller.
		return (SupplementView) findViewById(com.taldaro.viewer.R.id.supplement_video);
	}

	@Subscribe
	public void onVideoOpened(MediaStates.VideoStateSnapshot state) {
		// The view replaces an earlier video panel and adds itself to this layer.
		SupplementView video = new SupplementView(getContext(), this);
		video.setMustWatch(state.mustWatch);
		video.setSubtitles(state.subtitles);
		video.setSupplement(state.type, state.path);
		// Only a position above 0 is restored. A fresh video at 0 starts from its beginning
		// without restoreState.
		if (state.position > 0) {
			video.restoreState(state.position, state.duration, state.playing);
		}
		// Shown only after the panel is fully set up from the state.
		SupplementViewHelper.showSupplement(this, state.animate);
	}

	/**
	 * An image link shown in the page (AnimatedImageState): its first picture from the book's
	 * resource folder fills the panel; a tap shows the next one, and after the last closes the
	 * panel (EmptyImageState, so the pages come back up).
	 */
	@Subscribe
	public void onImageOpened(MediaStates.AnimatedImageState state) {
		// A state with a null or empty image list opens nothing.
		if (state.images == null || state.images.length == 0) return;
		// Removes any earlier image panel first, so two panels never share animatedImageId.
		SupplementViewHelper.removeViewById(this, com.taldaro.viewer.R.id.animatedImageId);
		final ImageView image = new ImageView(getContext());
		image.setId(com.taldaro.viewer.R.id.animatedImageId);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageBitmap(AppConstants.loadResourceImage(state.images[0]));
		// The tag holds the index of the picture on screen. The click listener reads and advances
		// it.
		image.setTag(0);
		image.setOnClickListener(v -> {
			// Example with three images: taps move the tag 0 to 1, then 1 to 2. The third tap
			// gives next = 3, which is not below 3, so the panel closes.
			int next = (Integer) v.getTag() + 1;
			if (next < state.images.length) {
				v.setTag(next);
				image.setImageBitmap(AppConstants.loadResourceImage(state.images[next]));
			} else {
				SupplementViewHelper.hideSupplement(this, false, com.taldaro.viewer.R.id.animatedImageId);
				// Posted after the panel is hidden, so listeners see the layer already without the
				// image.
				EventBus.post(new MediaStates.EmptyImageState());
			}
		});
		// Added last, so it draws above the layer's earlier children and fills it.
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		SupplementViewHelper.showSupplement(this, state.animate);
	}
}
