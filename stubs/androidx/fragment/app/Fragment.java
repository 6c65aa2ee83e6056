/* Stand-in for the fragment library's Fragment: hands on to the framework's, calling the short-named callbacks. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment extends android.app.Fragment {
    /** The arguments. */
    public Bundle p;
    /** Set by the callbacks that must call through. */
    public boolean M;

    /** Sets the arguments. */
    public void r0(Bundle args) {
        setArguments(args);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        p = args;
    }

    public AppCompatActivity g() {
        return (AppCompatActivity) getActivity();
    }

    public Activity k0() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public String D(int resId) {
        return getString(resId);
    }

    public void K(Context context) {
        M = true;
    }

    public void N(Bundle savedInstanceState) {
        M = true;
    }

    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void e0(View view, Bundle savedInstanceState) {
    }

    public void H(Bundle savedInstanceState) {
        M = true;
    }

    public void S() {
        M = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        K(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Q(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e0(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        H(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        S();
    }
}
