package com.wellerex.todolistandlinksaver.ui.todolist

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.widget.s4
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.m0_2
import androidx.fragment.app.m1_2
import androidx.fragment.app.z_2
import androidx.lifecycle.i_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import b1.h_2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wellerex.todolistandlinksaver.R

import e.l_2

import app.common.listener.LiveDataObserver
import app.common.listener.CallbackDispatcher
import app.common.listener.TaskAdapter

import e4.w_2

import app.melnevik.data.RoomQueryTask
import app.melnevik.data.ToDoTask

import app.melnevik.model.InsertTaskCoroutine
import app.melnevik.model.MarkTasksCoroutine
import app.melnevik.model.ToDoListViewModel
import app.melnevik.model.UnmarkTasksCoroutine

import app.main.nav.MainFragmentExtrasProvider

import j0.s_2

import j1.b0_2
import j1.d0_2

import k0.f_2

import app.todolist.click.ActionToRemainderFragment
import app.todolist.click.TaskDeleteClickListener
import app.todolist.click.TaskEditorActionListener
import app.todolist.click.ToDoTaskClickListener
import app.todolist.click.ToDoTaskEditorActionListener
import app.todolist.click.ToDoTaskFragmentArgs
import app.todolist.click.ToDoTaskLambda

import q3.b_2

import z.e_2

class ToDoTaskFragment : z_2(),s_2 {
    companion object{
        private const val NO_FLAG = 0
        const val IN_COMPLETED_TASK = "InCompletedTask"
        const val COMPLETED_TASK = "CompletedTask"
        const val DEFAULT_SORT = "default"

        fun showExistingTask(toDoTaskFragment: ToDoTaskFragment, task:ToDoTask){
            toDoTaskFragment.apply {
                showSubTaskInput()
                // The text is set only after showSubTaskInput, because that call clears the field
                // with setText(null) and would wipe the task text.
                isEditingTask = true
                (binding!!.d as TextInputLayout).hint = "Edit Existing Task Or Delete"
                (binding!!.f as TextInputEditText).setText(task.tasks)
                (binding!!.d as TextInputLayout).isEndIconVisible = true
                val addIcon = f_2.g(this.q())
                (binding!!.d as TextInputLayout).startIconDrawable = addIcon
                (binding!!.d as TextInputLayout).setStartIconOnClickListener(TaskDeleteClickListener(this,task,
                    NO_FLAG))
                // The start icon deletes with flag NO_FLAG and this image button with flag 1, so
                // the two controls call the same listener with different flags.
                val deleteIcon = f_2.z(q())
                deleteIcon.setTint(e_2.b(O(),R.color.black))
                (binding!!.c as ImageView).setImageDrawable(deleteIcon)
                (binding!!.c as ImageView)
                    .setOnClickListener(
                        TaskDeleteClickListener(this,task,1))
                (binding!!.f as TextInputEditText).setOnEditorActionListener(
                    TaskEditorActionListener(this,task))

            }
        }
    }
    private var binding: s4? = null
    private var isEditingTask = false
    lateinit var todoTask:String
    private  lateinit var adapter:TaskAdapter
    val viewModel: ToDoListViewModel
            by w_2.R(this, ToDoListViewModel::class, m1_2(12, this),
                MainFragmentExtrasProvider(this, 7), i_2(10, this))
    private val args :ToDoTaskFragmentArgs by h_2(
         ToDoTaskFragmentArgs::class, m1_2(13, this)
    )

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View {
        val menuHost = N()
        val owner = this.r()
        menuHost.e_3.l(this,owner)
        val view = inflater.inflate(R.layout.fragment_to_do_task, container, false)
        // bind the required child views, reporting the first one that is missing
        var missingId = R.id.add_floatingActionButton_add_url
        val addButton = b_2.N(view, R.id.add_floatingActionButton_add_url) as FloatingActionButton?
        if (addButton != null) {
            missingId = R.id.add_or_delete_button
            val addOrDeleteButton = b_2.N(view, R.id.add_or_delete_button) as ImageView?
            if (addOrDeleteButton != null) {
                missingId = R.id.add_sub_task
                val addSubTask = b_2.N(view, R.id.add_sub_task) as TextInputLayout?
                if (addSubTask != null) {
                    missingId = R.id.add_sub_task_layout
                    val addSubTaskLayout = b_2.N(view, R.id.add_sub_task_layout) as ConstraintLayout?
                    if (addSubTaskLayout != null) {
                        missingId = R.id.input_sub_task
                        val inputSubTask = b_2.N(view, R.id.input_sub_task) as TextInputEditText?
                        if (inputSubTask != null) {
                            missingId = R.id.todo_task_recyclerview
                            val recyclerView = b_2.N(view, R.id.todo_task_recyclerview) as RecyclerView?
                            if (recyclerView != null) {
                                val root = view as ConstraintLayout
                                binding = s4(root, addButton, addOrDeleteButton, addSubTask,
                                    addSubTaskLayout, inputSubTask, recyclerView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // missingId is updated just before each lookup, so this names the first view that was not
        // found, not the last one tried.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun C() {
        F = true
        // After this, every binding!! access in this class throws NullPointerException, so those
        // methods may run only between B and C.
        binding = null
    }

    override fun K(view: View) {
        // get recyclerView
        adapter = TaskAdapter(ToDoTaskLambda(this, NO_FLAG),viewModel,O())
        adapter.k()
        val recyclerView = binding!!.g as RecyclerView
        // the result is not needed here
        n()
        val manager = object :LinearLayoutManager(1){
            override fun B0(): Boolean {
                return false
            }
        }
        recyclerView.layoutManager = manager
        (binding!!.g as RecyclerView).adapter = adapter

        //load todo list
        todoTask = args.task
        w_2.f(viewModel.dao.readTaskList(todoTask)).d(
            r(),LiveDataObserver(8, ToDoTaskLambda(this,1)))

        //add task button setting
        (binding!!.b as FloatingActionButton).setOnClickListener(ToDoTaskClickListener(this, NO_FLAG))
        // input user for task
        (binding!!.f as TextInputEditText).setOnEditorActionListener(ToDoTaskEditorActionListener(this))
        // register a callback with the activity for the view lifecycle
        val menuHost = N()
        val owner = this.r()
        menuHost.i.a(
            owner,
            m0_2(4, this),
        )
    }
    //save task to roomDB
    fun saveTask(){
     // user provide task
        val taskProvided = (binding!!.f as TextInputEditText).text.toString()
        val toDoListViewModel = viewModel
        val listName = todoTask
     //add to roomDB
       if (taskProvided.isNotBlank() && listName.isNotBlank()){
           ToDoTask(0,taskProvided,todoTask,false)
               .apply {
                   b_2.t0(w_2.G0(toDoListViewModel), null,
                       InsertTaskCoroutine(toDoListViewModel, this, null), 3)
               }
       }
    }
    fun hideSubTaskInput(){
        //hide ConstraintLayout
        (binding!!.b as FloatingActionButton).visibility = View.VISIBLE
        (binding!!.e as ConstraintLayout).visibility = View.GONE
        setInputFocus(binding!!.f as TextInputEditText, false)
        (binding!!.f as TextInputEditText).setText(null)
    }
    fun showSubTaskInput(){
        //show ConstraintLayout
        (binding!!.e as ConstraintLayout).visibility = View.VISIBLE
        (binding!!.b as FloatingActionButton).visibility = View.INVISIBLE
        (binding!!.f as TextInputEditText).setText(null)
        setInputFocus( binding!!.f as TextInputEditText,true)
    }
    fun setInputFocus(inputField: TextInputEditText,hasFocus:Boolean){
        // Showing or hiding the keyboard happens only if the field accepts focus; otherwise the
        // keyboard state is left unchanged.
        if (inputField.requestFocus()){
            if (hasFocus){
                val imM = this.O().
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imM.showSoftInput(inputField,InputMethodManager.SHOW_IMPLICIT)
            }else{
                //hide the soft keyboard
                this.N().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val imM = this.O().
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imM.hideSoftInputFromWindow(inputField.windowToken, 0)
            }
        }
    }

    fun loadTasks(flattering:String){
        isDefaultSort = false
        // Each call builds a new adapter and sets it on the RecyclerView, replacing the one made
        // in K.
        val adapter = TaskAdapter(
            ToDoTaskLambda(this,2),
            viewModel,O())
        adapter.l(null)
        adapter.c.f.clear()
        val listName = todoTask
        val dao = viewModel.dao
        // DEFAULT_SORT and any other value fall through to the plain list query.
        val tasks = when(flattering){
            IN_COMPLETED_TASK -> {
                // Room stores Boolean as 0 or 1, so ascending order puts unfinished tasks (0)
                // before finished ones (1).
                val query = d0_2.h(
                    "Select * From ToDoTask Where list_fk = ? Order By is_complete ASC", 1)
                // The query has a single ? placeholder, and it takes the list name at index 1.
                query.g(listName, 1)
                b_2.C(dao.db as b0_2, arrayOf("ToDoTask"), RoomQueryTask(dao, query, 4))
            }
            COMPLETED_TASK -> {
                // Descending order puts finished tasks (1) first.
                val query = d0_2.h(
                    "Select * From ToDoTask Where list_fk = ? Order By is_complete DESC", 1)
                query.g(listName, 1)
                b_2.C(dao.db as b0_2, arrayOf("ToDoTask"), RoomQueryTask(dao, query, 5))
            }
            else -> dao.readTaskList(listName)
        }
        w_2.f(tasks).d(
            r(),LiveDataObserver(8, CallbackDispatcher(5,adapter)))
        (binding!!.g as RecyclerView).adapter = adapter
    }

    //handle tool bar menu when creating...
    private var isDefaultSort = true
    override fun e(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.task_list_menu, menu)
    }

    override fun f(menu: Menu) {

    }

    override fun g(menuItem: MenuItem): Boolean {
        // Every branch either sets searchDB or returns, so loadTasks never receives this empty
        // value.
        var searchDB = ""
        when (menuItem.itemId){
             R.id.in_complete_task -> {
                 searchDB = IN_COMPLETED_TASK
            }
             R.id.complete_task -> {
                 searchDB = COMPLETED_TASK
             }
            R.id.sort_default ->{
                isDefaultSort = true
                searchDB = DEFAULT_SORT
                }
            R.id.mark_tasks -> {
                val toDoListViewModel = viewModel
                b_2.t0(w_2.G0(toDoListViewModel), null,
                    MarkTasksCoroutine(toDoListViewModel, todoTask, null), 3)
                // Returning true marks the item as handled and skips the reload below; the list
                // updates through its observer.
                return true
            }
            R.id.un_mark_tasks -> {
                val toDoListViewModel = viewModel
                b_2.t0(w_2.G0(toDoListViewModel), null,
                    UnmarkTasksCoroutine(toDoListViewModel, todoTask, null), 3)
                return true
            }
            R.id.remainder -> {
                // The list name is passed on so the reminder screen works on this list.
                val action = ActionToRemainderFragment(todoTask) //goto action remainder
                w_2.c0(this).n(action) //goto fragment action
                return true
            }
            R.id.delete -> {
                val builder = i2.b_2(this.O())
                builder.g("Attention")
                (builder.d as l_2).f = "Are you sure you want to delete entire $todoTask list"
                // As with the Delete button, the negative button below only dismisses, so nothing
                // is removed unless Delete is pressed.
                builder.d()
                builder.e { dialog, _ ->
                    dialog.dismiss()
                }
                // Deleting the whole list also closes and clears the input panel, so no edit is
                // left open on a removed list.
                builder.f("Delete") { dialog, _ ->
                    viewModel.deleteAll(todoTask)
                    this.hideSubTaskInput()
                    dialog.dismiss()
                }
                builder.a().show()
                return true
            }
            R.id.delete_tasks -> {
                val builder = i2.b_2(this.O())
                builder.g("Attention")
                (builder.d as l_2).f = "Are you sure you want to delete All Completed Tasks"
                builder.d()
                builder.e { dialog, _ ->
                    dialog.dismiss()
                }
                builder.f("Delete"
                ) { dialog, _ ->
                    viewModel.deleteCompletedTasks(todoTask)
                    dialog.dismiss()
                }
                builder.a().show()
                return true
            }
            else -> return false

        }
        // Only the three ordering items reach this point.
        loadTasks(searchDB)
        return true
    }
    override fun i(menu: Menu) {}

}
