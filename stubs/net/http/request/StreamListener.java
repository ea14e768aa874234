package net.http.request;

import java.io.InputStream;

/** Replacement for the request library's stream callback (no registry serves it). */
public interface StreamListener {
	void onResponse(InputStream stream);
}
