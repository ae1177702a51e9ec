/*
 * Builds an HTML listing from a URL pattern holding a bracketed number range: for each number it
 * emits a pink label and an image or anchor tag. The constructor sets the line separator that goes
 * before each entry.
 */
package webbrowser;

public class manualExec {
	String src = "";
	String ls = "";
/**
 * Expands a pattern such as prefix[from-to]suffix into one zero-padded entry per number.
 */
protected String asyTag(int _typeT, String _url) {
	src = "";
	src = "<H3><FONT COLOR=PINK>" + escapeHtml(_url) + "</FONT></H3><P>";

	String tag = "", tag2 = "";
	switch(_typeT) {
		case 1:
			tag = "<IMG SRC=\"";
			tag2 = "<P>";
			break;
		case 2:
			tag = "<A HREF=\"";
			tag2 = "[][][][][][][][][][]</A><P>";
			break;
	}
	String str1 = "", str2 = "";
	// A pattern without "[" or "]" makes substring throw, and a non-numeric bound makes parseInt
	// throw; both reach the caller.
	str1 = _url.substring(0, _url.indexOf("["));
	str2  = _url.substring(_url.indexOf("]") + 1);
	int num1 = 0, num2 = 0, lengthStr = 0;
	num1 = Integer.parseInt(_url.substring((_url.indexOf("[") + 1), (_url.indexOf("-", (_url.indexOf("[") + 1)))));
	num2 = Integer.parseInt(_url.substring((_url.indexOf("-", (_url.indexOf("[") + 1)) + 1), (_url.indexOf("]"))));
	// The written width of the upper bound sets the padding: "pic[1-010].jpg" gives width 3, so 1
	// becomes "pic001.jpg" and 10 becomes "pic010.jpg".
	lengthStr = _url.substring((_url.indexOf("-", (_url.indexOf("[") + 1)) + 1), (_url.indexOf("]"))).length();
	str1 = escapeHtml(str1);
	str2 = escapeHtml(str2);
	
	// If the lower bound exceeds the upper, only the heading is returned.
	for(int i=num1; i<=num2; i++) {
		String zero = "";
		// Only gaps of one to four digits are padded; a negative or larger gap adds no zeros.
		int j = lengthStr - String.valueOf(i).length();
		switch(j) {
			case 1:
				zero = "0";
				break;
			case 2:
				zero = "00";
				break;
			case 3:
				zero = "000";
				break;
			case 4:
				zero = "0000";
				break;
		}
		src += ls + "<FONT COLOR=PINK>" + str1 + zero + i + str2 + "</FONT><BR>" +
			tag + str1 + zero + i + str2 + "\">" + tag2;
	}

  return src;
}
private static String escapeHtml(String _s) {
	StringBuilder sb = new StringBuilder(_s.length());
	for (int k = 0; k < _s.length(); k++) {
		char c = _s.charAt(k);
		switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
		}
	}
	return sb.toString();
}
public manualExec() {
	super();
	// getProperty throws SecurityException when a security manager denies access; a fixed
	// separator is used then.
	try { ls = System.getProperty( "line.separator" );
	} catch( SecurityException e ) { ls = "\n\r"; }
}
}
