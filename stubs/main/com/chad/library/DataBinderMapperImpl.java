// Stand-in for BaseRecyclerViewAdapterHelper's generated binding mapper (not served by any registry): it maps no layouts.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
