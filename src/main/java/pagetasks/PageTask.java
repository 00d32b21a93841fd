/*
 * A Runnable that carries untyped arguments and dispatches on kind. Only kind 1 exists: it loads
 * the URL held in value into the web view of the binding held in target.
 */
package pagetasks;

import app.databinding.ChatWebBinding;
import app.entry.EntryBase;

/**
 * A task an entry page runs on the UI thread; kind picks the job.
 */
public final class PageTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object target;

    public PageTask(int kind, Object owner, Object value, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The entry card's page asked for an event's details: they open in the same page.
                ChatWebBinding binding = (ChatWebBinding) target;
                // A null target ends the task without loading anything.
                if (binding == null) {
                    return;
                }
                // Load failures, including a value that is not a String, are printed and
                // swallowed, so the UI thread keeps running.
                try {
                    EntryBase.loadUrl(binding.webView, (String) value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                // Any other kind fails loudly rather than silently doing nothing.
                throw new IllegalStateException("PageTask: no task for kind " + kind);
        }
    }
}
