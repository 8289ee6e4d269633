// Stand-in for the host platform's PublicApi annotation, which is not published: a plain marker
// so the project's public interfaces compile. See README.
package com.torrotro.xlplatform.documentation;

/**
 * Marks a type as part of the public API.
 */
public @interface PublicApi {
}
