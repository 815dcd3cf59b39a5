/*
 * Checks the first page of the new-project wizard: freshly created, it shows the project-name
 * error and is incomplete; after a name is typed, the error clears and the page is complete.
 */
package jp.co.weltavo.laxide.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * LAXプロジェクト生成画面の入力チェック(SWTを使うためDISPLAYが必要)
 */
public class LetsAjaxNewProjectWizardPage1Test {

	@Test
	public void anEmptyNameIsRefusedAndANameCompletesThePage() {
		// The finally block disposes the shell even when an assertion fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			LetsAjaxNewProjectWizardPage1 page = new LetsAjaxNewProjectWizardPage1();
			page.createControl(shell);
			assertEquals("プロジェクト名を入力してください", page.getErrorMessage());
			assertFalse(page.isPageComplete());

			((Text) ((Composite) page.getControl()).getChildren()[1]).setText("laxproj");
			assertNull(page.getErrorMessage());
			assertTrue(page.isPageComplete());
		} finally {
			shell.dispose();
		}
	}
}
