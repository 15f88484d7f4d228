/*
 * Shows a tappable game-update banner driven by events on the shared bus. A required or failed
 * update event stores the game list and shows the update prompt. A tap starts the update and
 * switches to a spinning "updating" state, and a completion event hides the banner. Bus
 * registration follows window attach and detach, so the view gets events only while it is
 * attached.
 */
package com.taldaro.olb.bookshelf.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import network.NetworkChecker;

import com.fenvezo.wrapper.BusWrapper;
import com.taldaro.database.GameInfo;
import com.taldaro.viewer.game.GameUpdateLauncher;
import com.squareup.otto.Subscribe;

import java.util.List;

import events.GameUpdateEvents;
import oxford.learners.bookshelf.R;

/**
 * component for game update.
 */
public class GameUpdater extends LinearLayout implements View.OnClickListener {
    private final Context context;
    private TextView messageView;
    private ImageView symbolView;
    /**
     * Games from the most recent required or failed event, handed to the launcher on each tap and
     * replaced by every later event.
     */
    private List<GameInfo> games;

    public GameUpdater(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusWrapper.register(this);
    }

    @Override
    public void onClick(View v) {
        // Without a network the tap does nothing and the prompt stays as it is.
        if (NetworkChecker.isNetworkAvailable(context)) {
            GameUpdateLauncher.startUpdate(context, games);
            showUpdating();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusWrapper.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All three show methods dereference these two views, so they depend on inflation having
        // finished.
        symbolView = findViewById(R.id.bookshelf_game_update_symbol);
        messageView = findViewById(R.id.bookshelf_game_update_message);
        setOnClickListener(this);
    }

    @Subscribe
    public void onGameUpdateComplete(GameUpdateEvents.GameUpdateComplete ev) {
        // Completion hides the whole banner and stops the rotation; the message set here is not
        // seen while the view is gone.
        showSyncFailed();
    }

    @Subscribe
    public void onGameUpdateFailed(GameUpdateEvents.GameUpdateFailed ev) {
        // Keeping the failed list lets the next tap retry the same games.
        games = ev.games;
        showUpdateAvailable();
    }

    @Subscribe
    public void onGameUpdateRequired(GameUpdateEvents.GameUpdateRequired ev) {
        // A null event or an empty list leaves the current state and stored games untouched.
        if (ev == null || ev.games.size() <= 0) {
            return;
        }

        games = ev.games;
        showUpdateAvailable();
    }

    @SuppressLint("ResourceType")
    private void showUpdating() {
        setVisibility(VISIBLE);
        // Dropping the listener stops repeated taps from launching a second update until
        // showUpdateAvailable restores it.
        setOnClickListener(null);
        symbolView.setImageResource(R.drawable.bookshelf_sync_ing);
        symbolView.startAnimation(AnimationUtils.loadAnimation(context, R.drawable.sync_rotate));
        messageView.setText(R.string.bookshelf_game_updating);
    }

    private void showSyncFailed() {
        setVisibility(GONE);
        symbolView.clearAnimation();
        messageView.setText(R.string.bookshelf_sync_failed);
    }

    private void showUpdateAvailable() {
        messageView.setText(R.string.bookshelf_game_update);
        symbolView.setImageResource(R.drawable.bookshelf_game_update);
        symbolView.clearAnimation();
        setVisibility(VISIBLE);
        setOnClickListener(this);
    }
}
