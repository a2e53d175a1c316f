package com.talrator.sample;

/**
 * This class is a trigger class to databinding compiler
 * that full data binding code generation
 * (which includes proper {@link androidx.databinding.DataBinderMapper} and others)
 * and triggering on it should cause full recompilation
 * triggered on usages of data binding.
 */
public class DataBindingTriggerClass {}
