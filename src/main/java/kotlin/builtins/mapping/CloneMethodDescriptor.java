/*
 * A member scope whose only declared function is a protected clone that returns the builtins Any
 * type. The function belongs to the class passed to the constructor and is built when the base
 * scope asks computeDeclaredFunctions for its functions.
 */
package kotlin.builtins.mapping;

import descriptors.ClassDecl;
import descriptors.SourceElement;
import descriptors.Visibilities;

import descriptorimpl.SimpleFunctionImpl;

import kotlin.collections.EmptyList;

import members.ReceiverParameter;

import names.SimpleName;

import resolve.DescriptorUtilsKt;
import resolve.GivenFunctionsMemberScope;

import storage.StorageManager;

import java.util.List;

public final class CloneMethodDescriptor extends GivenFunctionsMemberScope {
	/**
	 * Created once and shared by every scope instance as the function's name.
	 */
	public static final SimpleName CLONE_NAME = SimpleName.identifier("clone");

	public CloneMethodDescriptor(StorageManager storageManager, ClassDecl ownerDescriptor) {
		super(storageManager, ownerDescriptor);
	}

	/**
	 * Declares one function named "clone", owned by containingClass, with the class's receiver and empty
	 * lists passed for the three list arguments.
	 */
	@Override
	public final List computeDeclaredFunctions() {
		SourceElement source = SourceElement.NO_SOURCE;
		SimpleName name = CLONE_NAME;
		ClassDecl classDescriptor = this.containingClass;
		SimpleFunctionImpl cloneFunction = SimpleFunctionImpl.create(classDescriptor, name, 1, source);
		ReceiverParameter ownerReceiver = classDescriptor.getThisAsReceiverParameter();
		EmptyList emptyList = EmptyList.INSTANCE;
		// The return type comes from the builtins found for the owner class. Protected visibility
		// limits calls to the class and its subclasses.
		cloneFunction.initialize(null, ownerReceiver, emptyList, emptyList, emptyList, DescriptorUtilsKt.getBuiltIns(classDescriptor).getAnyType(), 3, Visibilities.PROTECTED);
		return kotlin.collections.CollectionsKt.listOf(cloneFunction);
	}
}
