/*
 * Fills the editor's right-click menu with the undo, redo and delete actions from a shared action
 * registry, placed into GEF's standard undo and edit groups. The registry is handed in through
 * setRegistry after construction, and it must be set before the menu is first built.
 */
package jp.co.weltavo.laxide;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

public class LetsAjaxContextMenuProvider extends ContextMenuProvider {

    /**
     * Source of the menu's actions. It is null until setRegistry is called.
     */
    private ActionRegistry registry;

    public LetsAjaxContextMenuProvider(EditPartViewer viewer) {
        super(viewer);
    }


    /**
     * コンテキストメニューをセットする
     */
    public void buildContextMenu(IMenuManager menu) {

        // 標準GEFグループの生成
        GEFActionConstants.addStandardActionGroups(menu);
        menu.appendToGroup(GEFActionConstants.GROUP_UNDO, registry
                .getAction(ActionFactory.UNDO.getId()));
        menu.appendToGroup(GEFActionConstants.GROUP_UNDO, registry
                .getAction(ActionFactory.REDO.getId()));
        menu.appendToGroup(GEFActionConstants.GROUP_EDIT, registry
                .getAction(ActionFactory.DELETE.getId()));
    }

    public void setRegistry(ActionRegistry r) {
        registry = r;
    }
}
