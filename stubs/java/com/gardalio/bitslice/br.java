// Stand-in for the support library's Fragment under its obfuscated lifecycle names: each platform
// callback hands on to its short name, whose default body runs the platform's own.
package com.gardalio.bitslice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class br extends BaseFragment {

    // Platform callbacks.

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return a(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        d(outState);
    }

    @Override
    public void onResume() {
        r();
    }

    @Override
    public void onPause() {
        s();
    }

    @Override
    public void onDestroyView() {
        e();
    }

    @Override
    public void onDestroy() {
        t();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    // Short names, defaulting to the platform's behaviour.

    public void a(Context context) {
        super.onAttach(context);
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void d(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void r() {
        super.onResume();
    }

    public void s() {
        super.onPause();
    }

    public void e() {
        super.onDestroyView();
    }

    public void t() {
        super.onDestroy();
    }

    public void a(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // Accessors.

    public final void e(Bundle args) {
        setArguments(args);
    }

    public final Bundle g() {
        return getArguments();
    }

    public final Context h() {
        return getContext();
    }

    public final Activity i() {
        return getActivity();
    }

    public final Resources j() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final void l() {
        setRetainInstance(true);
    }

    public final void m() {
        setHasOptionsMenu(true);
    }
}
