/*
 * Downloads an XML catalogue from a URL and pull-parses it into the shared list MainActivity.apps
 * of AppInfo entries. parseXmlData walks the parser events in one loop. The root element starts a
 * fresh list, each item element starts a new AppInfo, its image, name and url children fill it,
 * and the closing item tag appends it. Each image child holds a URL that downloadBitmap fetches
 * and decodes before parsing goes on, so the catalogue and every image are read with blocking
 * calls inside one parseXmlData call.
 */
package com.midevex.sketchphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppXmlParser {

    /**
     * Opens an HTTP connection, decodes the whole response body as a bitmap and returns it. An
     * IOException is printed and yields null, and data that BitmapFactory cannot decode also
     * yields null.
     */
    private static Bitmap downloadBitmap(String url) {
    	
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Entry being filled between an opening and a closing item tag; it is null before the first
     * item and again after each one is appended.
     */
    private AppInfo currentApp;

    /**
     * Name of the last tag seen; an end tag whose name is null keeps the previous value.
     */
    private String currentTag = null;

    private int eventType;
    private XmlPullParserFactory parserFactory;
    private String rootTag;

    private XmlPullParser parser;

    private String itemTag;

    private String urlTag;

    private String nameTag;

    private String imageTag;

    private URL url;

    private URLConnection connection;

    private InputStreamReader reader;

    /**
     * Set when the closing root tag is read and never reset, so a later call on the same instance
     * skips the event loop entirely.
     */
    private boolean parsingDone = false;
    
    public final void parseXmlData(String xmlfile) {
    	
        try {
            rootTag = "apps";
            itemTag = "app";
            imageTag = "image";
            nameTag = "name";
            urlTag = "url";
            Log.i("Parsing:", "Connecting to website");
            parserFactory = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getName return the local name, so prefixed tags still
            // match the plain names set above.
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();
            
            url = new URL(xmlfile);
            connection = url.openConnection();
            // Caching is off, so each call fetches the catalogue afresh; the connect timeout is
            // 30000 ms, that is thirty seconds.
            connection.setUseCaches(false);
            connection.setConnectTimeout(30000);
            reader = new InputStreamReader(connection.getInputStream());
            parser.setInput(reader);
            Log.i("Parsing:", "start parsing");
            eventType = parser.getEventType();
            
            while (eventType != XmlPullParser.END_DOCUMENT && !parsingDone) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    try {
                        currentTag = parser.getName();
                        // Tags match without regard to case, so "App" and "APP" both count as an
                        // item. nextText reads an element's text and leaves the parser on that
                        // element's end tag, so the END_TAG case never sees the end of image, name
                        // or url. Example: for <app><name>Foo</name></app> the name is set to
                        // "Foo", and the next event read is the closing app tag, which appends the
                        // entry.
                        if (currentTag.equalsIgnoreCase(rootTag)) {
                            MainActivity.apps = new ArrayList<AppInfo>();
                        } else if (currentTag.equalsIgnoreCase(itemTag)) {
                            currentApp = new AppInfo();
                        } else if (currentTag.equalsIgnoreCase(imageTag)) {
                            currentApp.setImage(downloadBitmap(parser.nextText()));
                        } else if (currentTag.equalsIgnoreCase(nameTag)) {
                            currentApp.setAppName(parser.nextText());
                        } else if (currentTag.equalsIgnoreCase(urlTag)) {
                            currentApp.setAppUrl(parser.nextText());
                        }
                    } catch (Exception xmle) {
                        // After an exception the same tag is handled again: a failed image becomes
                        // null, while name and url are read with nextText a second time.
                        if (currentTag.equalsIgnoreCase(rootTag)) {
                            MainActivity.apps = new ArrayList<AppInfo>();
                        } else if (currentTag.equalsIgnoreCase(itemTag)) {
                            currentApp = new AppInfo();
                        } else if (currentTag.equalsIgnoreCase(imageTag)) {
                            currentApp.setImage(null);
                        } else if (currentTag.equalsIgnoreCase(nameTag)) {
                            currentApp.setAppName(parser.nextText());
                        } else if (currentTag.equalsIgnoreCase(urlTag)) {
                            currentApp.setAppUrl(parser.nextText());
                        }
                        Log.e("Exception in parsing data", xmle.getMessage());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName() != null) {
                        currentTag = parser.getName();
                    }
                    // Closing an item appends the entry and clears currentApp; closing the root
                    // sets parsingDone, so the loop stops even if more events follow.
                    if (currentTag.equalsIgnoreCase(itemTag)) {
                        MainActivity.apps.add(currentApp);
                        currentApp = null;
                        Log.i("Parsing:", MainActivity.apps.size() + "");
                    } else if (currentTag.equalsIgnoreCase(rootTag)) {
                        parsingDone = true;
                    }
                    break;
                }
                eventType = parser.next();
            }
            Log.i("Parsing:", "end parsing");
            Log.i("List size:", MainActivity.apps.size() + "");
        } catch(Exception ex) {
            Log.i("Parsing:", "exception in parsing");
            Log.e("in XMLDataParse", ex.getMessage());
        } finally {
            try {
                // The reader is closed whether parsing finished, stopped early or failed.
                if (reader != null) reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
