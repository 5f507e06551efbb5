/*
 * Shows a static FAQ list: onViewCreated pairs the question and answer string arrays by index into
 * FaqData items and submits them to a FaqAdapter in a vertical RecyclerView.
 */
package com.wellerex.todolistandlinksaver.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.FaqAdapter;
import app.melnevik.data.FaqData;

import java.util.Arrays;

import com.wellerex.todolistandlinksaver.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaqFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = view.findViewById(R.id.faq_recycle_view);

        FaqAdapter adapter = new FaqAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<FaqData> faqList = new ArrayList<>();
        List<String> questions = Arrays.asList(getResources().getStringArray(R.array.question));
        List<String> answers = Arrays.asList(getResources().getStringArray(R.array.answer));
        // The answers array sets the count: questions must have at least as many entries or get
        // throws, and extra questions are left out. With 3 answers, indices 0 to 2 give three
        // items.
        for (int i = 0; i < answers.size(); i++) {
            String question = questions.get(i);
            Intrinsics.checkNotNullExpressionValue(question, "questions[i]");
            String answer = answers.get(i);
            Intrinsics.checkNotNullExpressionValue(answer, "answers[i]");

            faqList.add(new FaqData(question,answer));
        }
        // Submitted once per created view; the adapter is new each time, so nothing carries over.
        adapter.submitList(faqList);
    }
}
