/*
 * Keeps one fragment container in step with navigation events on the event bus. View events clear
 * the back stack and replace the content. The swap event stacks the bookshop over what is shown.
 * Back-stack changes post a Show event for whichever tagged fragment is now on top, or for the
 * bookshelf once the stack is empty. currentTag records the screen in view and lets repeated
 * requests for the same screen be ignored. The constructor registers with both the fragment
 * manager and the bus, so unregister must be called to undo both.
 */
package com.taldaro.olb;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.olb.bookshop.BookshopFragment;
import com.taldaro.olb.certificate.CertificateFragment;
import com.taldaro.olb.diary.AlbeVioFragment;
import com.squareup.otto.Subscribe;

import events.NavigationEvents;

import oxford.learners.bookshelf.R;

public class ContainerNavigator implements FragmentManager.OnBackStackChangedListener {

    public static final String TAG_BOOKSHELF = "bookshelf";
    public static final String TAG_BOOKSHOP = "bookshop";
    public static final String TAG_READING_DIARY = "reading_diary";
    public static final String TAG_CERTIFICATE = "certificate";

    private final FragmentManager fragmentManager;
    private final DrawerLayout drawerLayout;

    /**
     * Starts empty, so the first isCurrentTag check fails for every tag and the first view request
     * always runs. Tags double as back-stack entry names.
     */
    private String currentTag = "";

    public ContainerNavigator(FragmentManager manager, DrawerLayout layout) {
        fragmentManager = manager;
        fragmentManager.addOnBackStackChangedListener(this);
        drawerLayout = layout;
        EventBus.register(this);
    }

    private boolean isCurrentTag(String tag) {
        return tag != null && tag.equals(currentTag);
    }

    /**
     * Needs backStackCount of at least 1 and reads the top entry. For example, a count of 2 reads
     * entry index 1. A name outside the four tags posts nothing but still becomes currentTag.
     */
    private void restoreTagFromBackStack(int backStackCount) {
        String tagName = fragmentManager.getBackStackEntryAt(backStackCount - 1)
                .getName();

        if (TAG_BOOKSHELF.equals(tagName)) {
            EventBus.post(new NavigationEvents.ShowBookshelfEvent());
        } else if (TAG_BOOKSHOP.equals(tagName)) {
            EventBus.post(new NavigationEvents.ShowBookshopEvent());
        } else if (TAG_READING_DIARY.equals(tagName)) {
            EventBus.post(new NavigationEvents.ShowAlbeVioEvent());
        } else if (TAG_CERTIFICATE.equals(tagName)) {
            EventBus.post(new NavigationEvents.ShowCertificateEvent());
        }
        currentTag = tagName;
    }

    /**
     * Retain back stack queue.
     */
    private void showBookshelf() {
        // Only posts the event and records the tag; no fragment transaction is made here.
        EventBus.post(new NavigationEvents.ShowBookshelfEvent());
        currentTag = TAG_BOOKSHELF;
    }

    /**
     * After this returns, the stack is empty but onBackStackChanged has not run, so no
     * ShowBookshelfEvent is posted. Callers set currentTag themselves. If popping throws
     * IllegalStateException, the loop stops early, and the listener is re-added in either case.
     */
    private void popAllBackStack() {
        // Detach this listener while popping so no back stack events are handled.
        fragmentManager.removeOnBackStackChangedListener(this);
        try {
            while (fragmentManager.popBackStackImmediate()) { }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        fragmentManager.addOnBackStackChangedListener(this);
    }

    private void replaceFragment(Fragment fragment, String tag) {
        // Clearing first makes the new entry the only one on the stack. Pressing back from it
        // leaves a count of 0, which shows the bookshelf.
        popAllBackStack();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(tag);
        // Plain commit throws IllegalStateException if it runs after the activity has saved its
        // state, unlike the add path below.
        transaction.commit();

        drawerLayout.closeDrawers();
        currentTag = tag;
    }

    /**
     * Stacks on top without popping or closing the drawer, so back returns to the screen
     * underneath.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.addToBackStack(tag);
        // Allows the commit after state is saved, at the cost of losing this transaction if the
        // state is restored.
        transaction.commitAllowingStateLoss();

        currentTag = tag;
    }

    @Override
    public void onBackStackChanged() {
        final int backStackCount = fragmentManager.getBackStackEntryCount();
        // A count of 0 means back has removed every entry, leaving the base bookshelf content.
        if (backStackCount == 0) {
            showBookshelf();
        } else {
            restoreTagFromBackStack(backStackCount);
        }
    }

    public void unregister() {
        fragmentManager.removeOnBackStackChangedListener(this);
        EventBus.unregister(this);
    }

    @Subscribe
    public void onGoBookshelf(NavigationEvents.GoBookshelfEvent event) {
        // Skips popping when the bookshelf is already current. The drawer is still closed either
        // way.
        if (!isCurrentTag(TAG_BOOKSHELF)) {
            popAllBackStack();
        }

        drawerLayout.closeDrawers();
        currentTag = TAG_BOOKSHELF;
    }

    @Subscribe
    public void onSwapBookshop(NavigationEvents.SwapBookshopEvent event) {
        addFragment(new BookshopFragment(), TAG_BOOKSHOP);
    }

    @Subscribe
    public void onViewBookshelf(NavigationEvents.ViewBookshelfEvent event) {
        // Pops even when the bookshelf is current, unlike onGoBookshelf.
        popAllBackStack();

        drawerLayout.closeDrawers();
        currentTag = TAG_BOOKSHELF;
    }

    @Subscribe
    public void onViewBookshop(NavigationEvents.ViewBookshopEvent event) {
        // The guard stops a second bookshop replacing the one already shown. The same pattern
        // guards the diary and certificate handlers.
        if (! isCurrentTag(TAG_BOOKSHOP)) {
            replaceFragment(new BookshopFragment(), TAG_BOOKSHOP);
        }
    }

    @Subscribe
    public void onViewAlbeVio(NavigationEvents.ViewAlbeVioEvent event) {
        if (! isCurrentTag(TAG_READING_DIARY)) {
            replaceFragment(new AlbeVioFragment(), TAG_READING_DIARY);
        }
    }

    @Subscribe
    public void onViewCertificate(NavigationEvents.ViewCertificateEvent event) {
        if (! isCurrentTag(TAG_CERTIFICATE)) {
            replaceFragment(new CertificateFragment(), TAG_CERTIFICATE);
        }
    }
}
