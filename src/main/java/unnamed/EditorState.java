package unnamed;

/**
 * Type of BG_Editor.editorState, a field that nothing reads.
 */
public class EditorState {
}
