/*
 * Downloads the page at a URL, keeps its lines on a stack and walks them from last to first. Frame
 * and link targets on each line are turned into absolute URLs and pushed onto the shared https
 * stack. References ending in a given suffix become IMG or anchor tags, prepended to the src field
 * so the output keeps page order. extTag resets src, runs the scan and wraps the result with a
 * base URL and a heading.
 */
package webbrowser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Stack;

public class autoExec {
	String ls = "";
	String src = "";
	/**
	 * Resolved frame and link targets of the latest page read by extT; it is cleared before each
	 * scan, so it only holds that page's targets.
	 */
	Stack https = new Stack();
	
	/**
	 * Directory of the current page without a trailing slash, used to resolve relative references.
	 */
	String home = "";
	
protected String extTag(String _typeF, int _typeT, int _num, String _url) {
	// extT prepends to the src field, so without this reset the tags from an earlier call would
	// stay in the result.
	src = "";
	src = extT( _typeF,  _typeT,  _num,  _url, "src=", "href=");
	String u = escapeHtml(_url);
	// The BASE HREF makes the relative IMG and anchor references in the output resolve against the
	// scanned page.
	src = ls + "<BASE HREF=\"" + u + "\">" + ls + "<H3><FONT COLOR=PINK>" + u + "</FONT></H3><P>" + ls + src;
  return src;
}
/**
 * Replaces the five HTML-special characters with entities, so a quote or angle bracket in the URL
 * stays inside the attribute value and the heading text.
 */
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
/**
 * Reads the page at _url, collects frame and link targets into https and
 * builds tags for every reference ending in _typeF.
 */
private String extT(String _typeF, int _typeT, int _num, String _url, String _tag, String _tag2) {
	// Holds every line of the page so they can be popped from last to first.
	Stack stk = new Stack();

	URL getURL;
	BufferedReader in;
	// An I/O failure while opening or reading prints the stack trace and returns an empty string
	// before https is cleared.
	try {
		getURL = new URL(_url);
		in =  new BufferedReader(new InputStreamReader(getURL.openStream()));
	
		String s;
		try {
			while ((s=in.readLine()) != null) {
				stk.push(s);
			}
		} finally { in.close(); }
	}
	catch( IOException e ) { e.printStackTrace(); return "";}
	
	int cn;
	String tag = "", tag2 = "";
	// Type 1 builds image tags and type 2 builds anchors; any other value leaves both tag strings
	// empty.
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
	
	while( _url.endsWith( " " )) _url = _url.substring( 0, _url.length()-1);
	if ( _url.endsWith( "/" ))
		home = _url.substring( 0, _url.length()-1);
	else {
		home = _url.substring( 0, _url.lastIndexOf( "/" ));
		if (home.length() <= _url.indexOf( "//" ) + 2)
			home = _url;
	}
	int r = _url.indexOf( "/", _url.indexOf( "//" ) + 2);
	String root = (r < 0) ? _url : _url.substring( 0, r);

	try {
		int i = -1, j = -1;
		String ta1, ta2, s, tmp, tmp2, bak = "";
		
		https.clear();
		
		// lines are processed last to first; the loop ends when the stack is empty
		while( (s=stk.pop().toString()) != null ) {
			// j points past src=" (five characters). Absolute http values are kept as they are,
			// and a leading slash is joined to root. Any exception, such as a missing closing
			// quote, pushes the raw line instead.
			if ((i = s.indexOf("frame ")) >= 0) {
				try {
					if(s.substring((j=s.indexOf("src=", i)+5),(j+4)).equals("http"))
						https.push(s.substring((j=s.indexOf("src=", i)+5), s.indexOf("\"", j)));
					else if(s.substring((j=s.indexOf("src=", i)+5),(j+3)).equals("../")) {
						tmp = home.substring( 0, home.lastIndexOf("/"));

						tmp2 = s.substring((j=s.indexOf("src=", i)+8), s.indexOf("\"", j));
						
						while (tmp2.startsWith("../")) {
							tmp = tmp.substring( 0, tmp.lastIndexOf("/"));
							tmp2 = tmp2.substring(3);
						}
						https.push(tmp + "/" + tmp2);
					}
					else if(s.substring((j=s.indexOf("src=", i)+5),(j+2)).equals("./"))
						https.push(home + "/" + s.substring((j=s.indexOf("src=", i)+7), s.indexOf("\"", j)));
					else if(s.substring((j=s.indexOf("src=", i)+5),(j+1)).equals("/"))
						https.push(root + "/" + s.substring((j=s.indexOf("src=", i)+6), s.indexOf("\"", j)));
					else
						https.push(home + "/" + s.substring((j=s.indexOf("src=", i)+5), s.indexOf("\"", j)));
				} catch(Exception e) {https.push(s);}
			} else if ((i = s.indexOf("FRAME ")) >= 0)
				try {
					if(s.substring((j=s.indexOf("SRC=", i)+5),(j+4)).equals("http"))
						https.push(s.substring((j=s.indexOf("SRC=", i)+5), s.indexOf("\"", j)));
					else if(s.substring((j=s.indexOf("SRC=", i)+5),(j+3)).equals("../")) {
						tmp = home.substring( 0, home.lastIndexOf("/"));

						tmp2 = s.substring((j=s.indexOf("SRC=", i)+8), s.indexOf("\"", j));

						while (tmp2.startsWith("../")) {
							tmp = tmp.substring( 0, tmp.lastIndexOf("/"));
							tmp2 = tmp2.substring(3);
						}
						https.push(tmp + "/" + tmp2);
					}
					else if(s.substring((j=s.indexOf("SRC=", i)+5),(j+2)).equals("./"))
						https.push(home + "/" + s.substring((j=s.indexOf("SRC=", i)+7), s.indexOf("\"", j)));
					else if(s.substring((j=s.indexOf("SRC=", i)+5),(j+1)).equals("/"))
						https.push(root + "/" + s.substring((j=s.indexOf("SRC=", i)+6), s.indexOf("\"", j)));
					else
						https.push(home + "/" + s.substring((j=s.indexOf("SRC=", i)+5), s.indexOf("\"", j)));
				} catch(Exception e) {https.push(s);}
			
			// Loops over every href on the line, lower or upper case, resolving each target the
			// same way as frame sources.
			if (((i = s.indexOf("href=")) >= 0) || ((i = s.indexOf("HREF=")) >= 0))
				do {
					try {
						// i+6 skips href=" to reach the value.
						if(s.substring(i+6,i+10).equals("http"))
							https.push(s.substring(i+6, s.indexOf("\"", i+6)));
						else if(s.substring((j=s.indexOf("=", i)+2),(j+3)).equals("../")) {
							tmp = home.substring( 0, home.lastIndexOf("/"));
							
							tmp2 = s.substring((j=s.indexOf("=", i)+5), s.indexOf("\"", j));

							while (tmp2.startsWith("../")) {
								tmp = tmp.substring( 0, tmp.lastIndexOf("/"));
								tmp2 = tmp2.substring(3);
							}
							https.push(tmp + "/" + tmp2);
						}
						else if(s.substring((j=s.indexOf("=", i)+2),(j+2)).equals("./"))
							https.push(home + "/" + s.substring((j=s.indexOf("=", i)+4), s.indexOf("\"", j)));
						else if(s.substring((j=s.indexOf("=", i)+2),(j+1)).equals("/"))
							https.push(root + "/" + s.substring((j=s.indexOf("=", i)+3), s.indexOf("\"", j)));
						else
							https.push(home + "/" + s.substring(i+6, s.indexOf("\"", i+6)));
					} catch(Exception e) {https.push(s);}
					
					if ((s.indexOf("href=", i+5)) >= 0 || (s.indexOf("HREF=", i+5)) >= 0){
						// When both spellings appear further on, the earlier one is taken, so
						// attributes are visited left to right.
						if ((j=s.indexOf("href=", i+5)) < 0 || (s.indexOf("HREF=", i+5) >= 0 && s.indexOf("HREF=", i+5) < j)) j = s.indexOf("HREF=", i+5);
						i = j;
					} else break;
				
				} while (true);
			
			ta1 = _tag;
			ta2 = _tag2;
			// Runs twice, first with the attribute names in lower case and then in upper case.
			for(cn=0; cn <= 1; ta1=ta1.toUpperCase(), ta2=ta2.toUpperCase(), cn++) {
				if ((i = s.indexOf( ta1 )) >= 0) {
					tmp = "";
					// A quoted value starts one character later: src=" is five characters and src=
					// is four.
					if (s.startsWith("\"", i + _tag.length()))
						try {
							if( s.indexOf(_typeF, i) >= i) {
								tmp=s.substring( i + 5, s.indexOf( _typeF, i + 6));
								// The suffix is appended back. Prepending works because lines are
								// popped last to first, which restores page order. For `<img
								// src="a/b.jpg">` with suffix ".jpg", this adds `<IMG
								// SRC="a/b.jpg"><P>`. The quote check keeps a match from running
								// past its attribute value.
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 5, s.indexOf( _typeF, i + 6)) + _typeF + "\">" + tag2 + ls + src;
							} else if( bak.indexOf(_typeF) >= 0) {
								tmp=s.substring( i + 5) + bak.substring(0, bak.indexOf( _typeF) + _typeF.length());
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 5) + bak.substring(0, bak.indexOf( _typeF) + _typeF.length()) + "\">" + tag2 + ls + src;
							}
						} catch(Exception e) {}
					else
						try {
							if( s.indexOf( _typeF, i) >= 0) {
								tmp=s.substring( i + 4, s.indexOf( _typeF, i + 5));
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 4, s.indexOf( _typeF, i + 5)) + _typeF + "\">" + tag2 + ls + src;
							} else if( bak.indexOf(_typeF) >= 0) {
								tmp=s.substring( i + 4) + bak.substring(0, bak.indexOf( _typeF) + _typeF.length());
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 4) + bak.substring(0, bak.indexOf( _typeF) + _typeF.length()) + "\">" + tag2 + ls + src;
							}
						} catch(Exception e) {}
				}
				
				if ((i = s.indexOf( ta2 )) >= 0){
					tmp = "";
					if (s.startsWith("\"", i + _tag2.length()))
						try {
							if( s.indexOf( _typeF, i) >= 0) {
								tmp=s.substring( i + 6, s.indexOf( _typeF, i + 7));
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 6, s.indexOf( _typeF, i + 7)) + _typeF + "\">" + tag2 + ls + src;
							} else if( bak.indexOf(_typeF) >= 0) {
								tmp=s.substring( i + 6) + bak.substring(0, bak.indexOf( _typeF)) + _typeF;
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 6) + bak.substring(0, bak.indexOf( _typeF)) + _typeF + "\">" + tag2 + ls + src;
							}
						} catch(Exception e) {}
					else
						try {
							if( s.indexOf( _typeF, i) >= 0) {
								tmp=s.substring( i + 5, s.indexOf( _typeF, i + 6));
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 5, s.indexOf( _typeF, i + 6)) + _typeF + "\">" + tag2 + ls + src;
							} else if( bak.indexOf(_typeF) >= 0) {
								tmp=s.substring( i + 5) + bak.substring(0, bak.indexOf( _typeF)) + _typeF;
								if(tmp.indexOf("\"")<0) src = tag + s.substring( i + 5) + bak.substring(0, bak.indexOf( _typeF)) + _typeF + "\">" + tag2 + ls + src;
							}
						} catch(Exception e) {}
				}
			}
			
			// Because of the reverse walk, the line kept here is the one that follows the next
			// line popped in the page.
			bak = s;
		}
	} catch(Exception e) {}
	
	// Popping the empty stack throws, and the outer catch ends the scan here with the tags
	// collected so far.
	return src;
}
}
