package jp.co.weltavo.laxide.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Lax Perspective.
 */
public class LetsAjaxPerspectiveFactory implements IPerspectiveFactory {

	/**
	 * createInitialLayout.
	 * 
	 * @param layout
	 *            layout
	 */
	public void createInitialLayout(IPageLayout layout) {

		String editArea = layout.getEditorArea();

		// Each folder splits the editor area as it stands after the previous split, so the order
		// of these calls shapes the layout. The ratio is the share given to the top or left part.
		// Here the navigator gets 20% of the width.
		IFolderLayout leftFolder = layout.createFolder("left_folder", // NON-NLS-1
				IPageLayout.LEFT, 0.2f, editArea);

		leftFolder.addView("org.eclipse.ui.views.ResourceNavigator");

		// At 0.70f the part above keeps 70% of the height and the property sheet gets the bottom
		// 30%.
		IFolderLayout bottomFolder = layout.createFolder("bottom_folder", // NON-NLS-1
				IPageLayout.BOTTOM, 0.70f, editArea);

		bottomFolder.addView("org.eclipse.ui.views.PropertySheet");

		// At 0.80f the editor keeps 80% of the width and the outline gets the right 20%.
		IFolderLayout topRightFolder = layout.createFolder("right_folder", // NON-NLS-1
				IPageLayout.RIGHT, 0.80f, editArea);

		topRightFolder.addView("org.eclipse.ui.views.ContentOutline");

	}

}
