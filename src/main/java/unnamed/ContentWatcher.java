package unnamed;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.My_TextActivity;

/** My_TextActivity's text watcher: the same as TextChangeWatcher. */
public class ContentWatcher extends TextChangeWatcher {
    public ContentWatcher(My_TextActivity activity) {
        super(activity, 3);
    }
}
