/*
 * Builds a plain HTML 4.01 Transitional page text from a map of lists. generate() writes the head
 * with the head-tag, script and stylesheet entries and closes it, then writes the body-tag and
 * contents entries on indented lines before fixed closing tags. create() sets the line separator
 * per instance via a static field read by the TEXT_ initializers.
 */
package jp.co.weltavo.laxide.file.template;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Generates a plain single-column HTML page.
 */
public class LetsAjaxPlainLayoutTemplate
{


    protected static String nl;
    /**
     * Synchronized handoff: nl is set, read by NL during construction, then cleared so later plain
     * constructions use the system separator.
     */
    public static synchronized LetsAjaxPlainLayoutTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        LetsAjaxPlainLayoutTemplate result = new LetsAjaxPlainLayoutTemplate();
        nl = null;
        return result;
    } 

    /**
     * Must stay the first instance field, because the TEXT_ initializers below read NL in
     * declaration order.
     */
    protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
    protected final String TEXT_1 = NL + "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">" + NL + "<html>" + NL + "<head>";
    protected final String TEXT_2 = NL + "    ";
    protected final String TEXT_3 = NL + "    <script type='text/javascript' src='";
    protected final String TEXT_4 = "'></script>";
    protected final String TEXT_5 = NL + "    <link rel=\"stylesheet\" href=\"";
    protected final String TEXT_6 = "\" type=\"text/css\">";
    protected final String TEXT_7 = "  " + NL + "</head>";
    protected final String TEXT_8 = NL + "    ";
    protected final String TEXT_9 = NL + "    ";
    protected final String TEXT_10 = NL + NL + "    </body>" + NL + "</html>";
    protected final String TEXT_11 = NL;

    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);

	List headList = (List)((Map)argument).get("headTagList");
	Iterator headIter = headList.iterator();
    while(headIter.hasNext( )) {  stringBuffer.append(TEXT_2);
    stringBuffer.append( headIter.next() );
     }    List scriptNameList = (List)((Map)argument).get("scriptNameList");
	Iterator scriptIter = scriptNameList.iterator();
    while(scriptIter.hasNext( )) {  stringBuffer.append(TEXT_3);
    stringBuffer.append( scriptIter.next() );
    stringBuffer.append(TEXT_4);
     }    List cssList = (List)((Map)argument).get("cssNameList");
	Iterator cssIter = cssList.iterator();
    while(cssIter.hasNext( )) {  stringBuffer.append(TEXT_5);
    stringBuffer.append( cssIter.next() );
    stringBuffer.append(TEXT_6);
     }  stringBuffer.append(TEXT_7);

    List bodyList = (List)((Map)argument).get("bodyTag");
	Iterator bodyIter = bodyList.iterator();
    while(bodyIter.hasNext( )) {  stringBuffer.append(TEXT_8);
    stringBuffer.append( bodyIter.next() );
     }  
    // Contents entries follow the body-tag entries with nothing in between; bodyTag ["<body>"] and
    // contents ["x"] give "<body>" and "x" on consecutive lines indented four spaces.
    List contentsList = (List)((Map)argument).get("contents");
	Iterator contentsIter = contentsList.iterator();
    while(contentsIter.hasNext( )) {  stringBuffer.append(TEXT_9);
    stringBuffer.append( contentsIter.next() );
     }  stringBuffer.append(TEXT_10);
    stringBuffer.append(TEXT_11);
    return stringBuffer.toString();
  }
}
