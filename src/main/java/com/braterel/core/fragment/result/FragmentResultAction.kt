/*
 * Names the handler type that receives a result Bundle.
 */
package com.braterel.core.fragment.result

import android.os.Bundle

typealias FragmentResultAction = (Bundle) -> Unit
