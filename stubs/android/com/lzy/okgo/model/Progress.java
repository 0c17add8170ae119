/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.model;

/** Upload/download progress. Only used as a parameter type by the app; nothing reports progress. */
public class Progress {
}
