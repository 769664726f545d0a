/*
 * Gson type token for raw_category_data, used when onCreate parses the category JSON.
 */
package com.calvazo.mhbsdk;

import com.google.gson.reflect.TypeToken;
import com.calvazo.mhbsdk.domain.raw_category_data;

final class RawCategoryTypeToken extends TypeToken<raw_category_data> {
}
