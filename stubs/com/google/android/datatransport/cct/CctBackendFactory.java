// Stand-in for the transport library's backend factory: built by class name, no state.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
