// Stands for Data Binding's base adapters module mapper (androidx.databinding:databinding-adapters): it has no
// layouts of its own.
package androidx.databinding.library.baseAdapters

import androidx.databinding.DataBinderMapper

class DataBinderMapperImpl : DataBinderMapper()
