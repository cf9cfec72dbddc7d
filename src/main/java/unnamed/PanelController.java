package unnamed;

/**
 * Type of BG_Editor.panelController, a field that nothing reads.
 */
public class PanelController {
}
